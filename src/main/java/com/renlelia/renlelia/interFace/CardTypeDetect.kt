/*
 * Callback that reports a detected card type, which may be null.
 */
package com.renlelia.renlelia.interFace

interface CardTypeDetect {
    fun cardType(type: String?)
}
