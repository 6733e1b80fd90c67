/*
 * Declares an interface whose overloads of a return i, except the void a().
 */
package com.yanzhenjie.permission;

import android.support.annotation.NonNull;

public interface i {

    @NonNull
    i a(int i);

    i a(Object obj);

    @NonNull
    i a(String... values);

    void a();
}
