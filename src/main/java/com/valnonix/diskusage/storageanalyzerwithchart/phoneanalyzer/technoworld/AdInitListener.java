package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import g4.c_2;

/**
 * Its single callback has an empty body, so the event is ignored.
 */
public final class AdInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
