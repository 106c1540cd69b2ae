// Stand-in for Xiaomi's game-centre SDK: a signed-in account (none exists here).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
