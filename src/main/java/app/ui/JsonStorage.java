package app.ui;

import f.b.a.t.a;
import f.b.a.z.p_2;
import f.b.a.z.q_2;
import f.b.a.z.s_2;

public class JsonStorage {
    public static p_2 jsonWriter = new p_2();
    /**
     * Any read or parse failure returns null, so callers must check.
     */
    public static q_2 readJson(a jsonFile) {
        try{
            return jsonWriter.a(jsonFile);
        }catch(Exception e){}
        return null;
    }
    public static q_2 loadJsonByName(String name) {
        return readJson(f.b.a.i_2.e.a(name));
    }
    /**
     * Write failures are swallowed, and the caller is not told.
     */
    public static void saveJson(String name,q_2 content){
        try{
            f.b.a.i_2.e.f(name).A(content.j0(s_2.json),false);
        }catch(Exception e){}
    }
}
