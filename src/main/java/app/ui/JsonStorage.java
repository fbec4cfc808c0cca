/*
 * Reads JSON from internal files into JsonValue trees and writes JsonValue trees to local files as
 * standard JSON, swallowing every exception on both paths.
 */
package app.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.Gdx;

public class JsonStorage {
    public static JsonReader jsonReader = new JsonReader();
    public static JsonValue readJson(FileHandle jsonFile) {
        try{
            return jsonReader.parse(jsonFile);
        }catch(Exception e){}
        // Any read or parse failure ends here, so callers get null and must check for it.
        return null;
    }
    public static JsonValue loadJsonByName(String name) {
        return readJson(Gdx.files.internal(name));
    }
    public static void saveJson(String name,JsonValue content){
        try{
            Gdx.files.local(name).writeString(content.toJson(JsonWriter.OutputType.json),false);
        }catch(Exception e){}
    }
}
