package unnamed;

class NoOpFontCallback extends FontCallbackBase {}
