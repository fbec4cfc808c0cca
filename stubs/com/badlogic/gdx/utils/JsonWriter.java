// Stand-in for libGDX's JsonWriter, here only its OutputType: only json output is written (see JsonValue.toJson).
package com.badlogic.gdx.utils;

public class JsonWriter {
    public enum OutputType { json, javascript, minimal }
}
