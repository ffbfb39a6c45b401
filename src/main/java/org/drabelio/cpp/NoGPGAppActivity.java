/*
 * Abstract cocos2d-x activity base that adds no members of its own.
 */
package org.drabelio.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class NoGPGAppActivity extends Cocos2dxActivity{

}
