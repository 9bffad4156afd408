// Stands in for the AppLovin SDK's configuration (not served here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
