package com.galrofen.easy_preference;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher = 0x7f03000e;
    }
}
