// Stand-in for Play Billing's ConsumeParams.Builder under the library's shortened name m3.h_2:
// c = the purchase token to consume. (The int the program passes is the compiled builder's unused
// marker.)
package m3;

public final class h_2 {
    public String c;

    public h_2(int unused) {
    }
}
