package com.calmeza.cross;

import com.calmeza.aws.GBAResultListener;

/**
 * Gets the raw cross config through OnResult; the same callback as GBAResultListener.
 */
public interface CrossListener extends GBAResultListener {
}
