// Stand-in for the QQ SDK's Tencent under its obfuscated name (not served): an empty subclass, so the
// static a(...) of com.tencent.tauth.Tencent (which do nothing) are reachable as c_2.a(...).
package com.tencent.tauth;

public class c_2 extends Tencent {
    protected c_2() {
    }
}
