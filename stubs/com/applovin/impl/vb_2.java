// Stand-in for an internal class of the AppLovin MAX SDK (com.applovin.impl.vb_2), which the code's shared
// dispatch runnables and callbacks reach. The AppLovin SDK is not available here, so no
// such object is ever made and its callback b_2 is only implemented by the code.
package com.applovin.impl;

public class vb_2 {

    public interface b_2 {
        void a(Object value);
    }
}
