// Stand-in for the push SDK (com.mob.pushsdk, not rebuilt): an asynchronous answer.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
