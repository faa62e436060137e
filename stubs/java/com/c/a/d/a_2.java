// Stand-in for TakePhoto's permission.InvokeListener (not served; obfuscated name): asked before each
// pick request; a(InvokeParam) = invoke, returning the permission state.
package com.c.a.d;

public interface a_2 {
    b_2.b_3 a(com.c.a.c.b_2 invokeParam);
}
