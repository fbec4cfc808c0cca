// Stand-in for libGDX's AndroidApplicationConfiguration: the launcher sets no options.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
