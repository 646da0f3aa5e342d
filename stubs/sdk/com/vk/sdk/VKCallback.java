// Stand-in for the VK SDK, which cannot be had here (no VK app or server): the outcome of an SDK call.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT result);

    void onError(VKError error);
}
