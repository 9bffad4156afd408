package app.numeric;

/**
 * 二つの数値を受け取る。
 */
public interface NumberPairConsumer {
    /**
     * Sole abstract method, so a lambda or method reference can implement it.
     */
    void accept(Number numberA, Number numberB);
}
