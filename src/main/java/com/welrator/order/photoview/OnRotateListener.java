/*
 * Callback that receives a rotation angle and its pivot point.
 */
package com.welrator.order.photoview;

interface OnRotateListener {

    void onRotate(float angle, float px, float py);
}
