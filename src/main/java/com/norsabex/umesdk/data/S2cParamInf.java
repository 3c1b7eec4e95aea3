package com.norsabex.umesdk.data;

import java.io.Serializable;

/**
 * Marks the beans the SDK server answers with (they travel in a Bundle).
 */
public interface S2cParamInf extends Serializable {
}
