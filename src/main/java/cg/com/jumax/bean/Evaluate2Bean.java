/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package cg.com.jumax.bean;

public class Evaluate2Bean {
}
