package com.norsabex.umesdk.data;

import java.io.Serializable;

/**
 * Marks the parameter beans a client sends to the SDK server (they travel in a Bundle).
 */
public interface C2sParamInf extends Serializable {
}
