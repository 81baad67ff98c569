package com.quavador.common;

/**
 * The same helper as JSONUtil, under the name the speech configs use.
 */
public final class JsonHelper extends JSONUtil {
}
