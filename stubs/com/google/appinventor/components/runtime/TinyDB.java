// Stand-in for the App Inventor component runtime: values kept as JSON in the SharedPreferences named by Namespace.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TinyDB implements Component {
    private final Form form;
    private SharedPreferences preferences;

    public TinyDB(Form form) {
        this.form = form;
    }

    public void Namespace(String namespace) {
        preferences = form.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    public void StoreValue(String tag, Object value) {
        String json = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        preferences.edit().putString(tag, json).apply();
    }

    /** The stored value, of the type it was stored with. */
    public Object GetValue(String tag, Object valueIfTagNotThere) throws JSONException {
        String json = preferences.getString(tag, null);
        return json == null ? valueIfTagNotThere : new JSONTokener(json).nextValue();
    }
}
