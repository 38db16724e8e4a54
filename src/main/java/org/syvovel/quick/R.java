package org.syvovel.quick;

public final class R {
	public static final class style {
		public static final int qk_game_style_loading = 0x7f0a0133;
	}
	public static final class layout {
		public static final int qk_game_view_loading = 0x7f040021;
	}
	public static final class id {
		public static final int qk_img_loading = 0x7f0d005d;
	}
	public static final class drawable {
		public static final int qk_game_load01 = 0x7f020045;
		public static final int qk_game_load02 = 0x7f020046;
		public static final int qk_game_load03 = 0x7f020047;
		public static final int qk_game_load04 = 0x7f020048;
		public static final int qk_game_load05 = 0x7f020049;
		public static final int qk_game_load06 = 0x7f02004a;
		public static final int qk_game_load07 = 0x7f02004b;
		public static final int qk_game_load08 = 0x7f02004c;
		public static final int qk_game_loadbg = 0x7f02004d;
		public static final int qk_game_loading = 0x7f02004e;
	}
}
