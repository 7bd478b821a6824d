/*
 * Mutable result of one HTTP request, filled in by requestMaterial and read by the fetch methods.
 */
package com.synerix.android.mvmaker.mveditor.material;

public final class MaterialResponse {
    public String body;
    public String message;
    public boolean rateLimited;
    public boolean success;
    public int statusCode;
}
