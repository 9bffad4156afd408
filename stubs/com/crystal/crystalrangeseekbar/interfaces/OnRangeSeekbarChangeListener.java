// Stands in for the Crystal range seek bar's change listener (not served here).
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * 二つの数値を受け取る。
 */
public interface OnRangeSeekbarChangeListener {
    /**
     * Sole abstract method, so a lambda or method reference can implement it.
     */
    void valueChanged(Number minValue, Number maxValue);
}
