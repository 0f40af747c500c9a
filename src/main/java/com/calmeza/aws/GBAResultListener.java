/*
 * Callback that receives a config string through OnResult.
 */
package com.calmeza.aws;

public interface GBAResultListener {
    public void OnResult(String config);
}
