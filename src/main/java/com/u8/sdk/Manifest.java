package com.u8.sdk;

public final class Manifest {
    public static final class permission {
        /**
         * Both permission names are prefixed with the package com.telmeto.xingluo.lzry.
         */
        public static final String C2D_MESSAGE="com.telmeto.xingluo.lzry.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.telmeto.xingluo.lzry.permission.JPUSH_MESSAGE";
    }
}
