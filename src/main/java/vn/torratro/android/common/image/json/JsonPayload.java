package vn.torratro.android.common.image.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object sent to or received from the API.
 */
public class JsonPayload extends JSONObject {

	public JsonPayload(JSONObject json) throws JSONException {
		// The object is written out as text and parsed again, so the payload shares no state with
		// json.
		super(json.toString());
	}
}
