// Compile-only stand-in for an AppLovin SDK internal type: reached by no job.
package com.applovin.impl;

public class v4_2 {
}
