package com.briviza.poetry.loginmodule.mode;

import android.text.style.ClickableSpan;

/**
 * A clickable link in the login agreement text; each use gives its onClick (and its look).
 * FixedLinkMovementMethod finds it also when wrapped by CharacterStyle.wrap.
 */
public abstract class LoginClickable extends ClickableSpan {
}
