package com.teltador.core;

public final class R {

    private R() {
    }


}
