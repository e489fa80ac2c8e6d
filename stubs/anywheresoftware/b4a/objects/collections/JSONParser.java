// Stand-in for the B4A runtime's JSONParser: org.json's objects and arrays as java.util maps and lists.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((java.util.Map) convert(new JSONObject(text)));
		return m;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
			for (Iterator<String> k = j.keys(); k.hasNext();) {
				String key = k.next();
				m.put(key, convert(j.get(key)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < ((JSONArray) o).length(); i++)
				l.add(convert(((JSONArray) o).get(i)));
			return l;
		}
		return o;
	}
}
