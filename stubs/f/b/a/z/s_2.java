// Stand-in for the engine's JsonWriter.OutputType (libGDX): only json output is written (see q_2.j0).
package f.b.a.z;

public enum s_2 { json, javascript, minimal }
