// Stand-in for the engine's Table under its obfuscated name; see Table.
package f.b.a.y.a.k;

public class o_2 extends Table {
}
