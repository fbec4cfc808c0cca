// Stand-in for libGDX's JsonReader: lenient JSON (unquoted keys and values, comments).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

public class JsonReader {
    private String text;
    private int pos;

    public JsonValue parse(FileHandle file) {
        return parse(file.readString());
    }

    public JsonValue parse(String json) {
        text = json;
        pos = 0;
        skip();
        if (pos >= text.length()) return null;
        JsonValue value = value();
        skip();
        if (pos < text.length()) throw error("Unexpected content");
        return value;
    }

    private JsonValue value() {
        skip();
        if (pos >= text.length()) throw error("Unexpected end");
        char c = text.charAt(pos);
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            char close = object ? '}' : ']';
            JsonValue node = new JsonValue(object ? JsonValue.ValueType.object : JsonValue.ValueType.array);
            pos++;
            while (true) {
                skip();
                if (pos >= text.length()) throw error("Unclosed " + (object ? "object" : "array"));
                if (text.charAt(pos) == close) {
                    pos++;
                    return node;
                }
                if (object) {
                    String name = text.charAt(pos) == '"' || text.charAt(pos) == '\'' ? quoted() : unquoted(":");
                    skip();
                    if (pos >= text.length() || text.charAt(pos) != ':') throw error("Expected ':'");
                    pos++;
                    node.addChild(name, value());
                } else {
                    node.addChild(value());
                }
                skip();
                if (pos < text.length() && text.charAt(pos) == ',') pos++;
            }
        }
        if (c == '"' || c == '\'') return new JsonValue(quoted());
        String raw = unquoted("");
        if (raw.isEmpty()) throw error("Unexpected character '" + c + "'");
        switch (raw) {
            case "true": return new JsonValue(true);
            case "false": return new JsonValue(false);
            case "null": return new JsonValue((String) null);
        }
        try {
            return new JsonValue(Long.parseLong(raw), raw);
        } catch (NumberFormatException e) {
            try {
                return new JsonValue(Double.parseDouble(raw), raw);
            } catch (NumberFormatException e2) {
                return new JsonValue(raw);
            }
        }
    }

    /** An unquoted run of characters up to , ] } (or the extra stops) or whitespace. */
    private String unquoted(String stops) {
        int start = pos;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == ',' || c == ']' || c == '}' || c == '{' || c == '[' || Character.isWhitespace(c) || stops.indexOf(c) >= 0) break;
            pos++;
        }
        return text.substring(start, pos);
    }

    private String quoted() {
        char quote = text.charAt(pos++);
        StringBuilder out = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) return out.toString();
            if (c == '\\' && pos < text.length()) {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> {
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                    }
                    default -> out.append(e);
                }
            } else {
                out.append(c);
            }
        }
        throw error("Unclosed string");
    }

    private void skip() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (Character.isWhitespace(c)) pos++;
            else if (text.startsWith("//", pos)) {
                while (pos < text.length() && text.charAt(pos) != '\n') pos++;
            } else if (text.startsWith("/*", pos)) {
                int end = text.indexOf("*/", pos + 2);
                pos = end < 0 ? text.length() : end + 2;
            } else break;
        }
    }

    private RuntimeException error(String message) {
        return new IllegalArgumentException("Error parsing JSON: " + message + " at " + pos);
    }
}
