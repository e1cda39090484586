/*
 * Base for JSON handlers whose two parse methods are empty no-ops; a subclass overrides whichever
 * input form it consumes.
 */
package com.evnenor.liuxuemm.analysis;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import org.json.JSONException;

/**
 * JSON流解析类
 */
public abstract class DefaultHandler {

	public void parseJson(String decodeStr) throws JSONException {

	}

	public void parseJson(JsonReader jsonReader) throws IOException {

	}

}
