// Stand-in for Minecraft 1.21.1: 2D only; peek() = {x, y, scaleX, scaleY}.
package com.mojang.blaze3d.vertex;
public class PoseStack extends java.util.ArrayDeque<float[]> {
	public PoseStack() { push(new float[]{0, 0, 1, 1}); }
	public void pushPose() { push(peek().clone()); }
	public void popPose() { pop(); }
	public void translate(float x, float y, float z) { float[] m = peek(); m[0] += m[2] * x; m[1] += m[3] * y; }
	public void scale(float x, float y, float z) { float[] m = peek(); m[2] *= x; m[3] *= y; }
}
