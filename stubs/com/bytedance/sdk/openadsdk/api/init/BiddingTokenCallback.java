// Compile-only stand-in for the Pangle SDK's bidding-token callback: reached by no job.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
