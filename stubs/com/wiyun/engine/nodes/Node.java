// Stand-in for WiEngine's Node: a scene-tree node with its geometry, flags and running actions; nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Node extends BaseObject {
	private Node parent;
	private final ArrayList<Node> children = new ArrayList<Node>();
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private INodeVirtualMethods virtualMethods;
	private float x, y, anchorX = 0.5f, anchorY = 0.5f, scaleX = 1, scaleY = 1, rotation, width, height;
	private int zOrder, alpha = 255;
	int touchPriority;
	private WYColor3B color = WYColor3B.make(255, 255, 255);
	private boolean visible = true, touchEnabled, keyEnabled, enabled = true, running, actionsPaused;

	public void addChild(Node child) {
		addChild(child, child.zOrder);
	}

	/** Children are kept in draw order: z, then insertion. */
	public void addChild(Node child, int z) {
		child.parent = this;
		insert(child, z);
		if (running)
			child.onEnter();
	}

	private void insert(Node child, int z) {
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : new ArrayList<Node>(children))
			removeChild(child, cleanup);
	}

	public void reorderChild(Node child, int z) {
		if (children.remove(child))
			insert(child, z);
	}

	public ArrayList<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public Node getParent() {
		return parent;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorX(float x) {
		anchorX = x;
	}

	public void setAnchorY(float y) {
		anchorY = y;
	}

	public float getAnchorX() {
		return anchorX;
	}

	public float getAnchorY() {
		return anchorY;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	/** Multiplies the current scale. */
	public void scale(float factor) {
		setScale(scaleX * factor, scaleY * factor);
	}

	public float getScale() {
		return scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public WYColor3B getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setZOrder(int z) {
		if (parent != null)
			parent.reorderChild(this, z);
		else
			zOrder = z;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	/** Higher priorities get touches first. */
	public void setTouchPriority(int priority) {
		touchPriority = priority;
	}

	public void setKeyEnabled(boolean enabled) {
		keyEnabled = enabled;
	}

	public boolean isKeyEnabled() {
		return keyEnabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Nothing is drawn. */
	public void setNoDraw(boolean noDraw) {
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		virtualMethods = methods;
	}

	public boolean isRunning() {
		return running;
	}

	/** The action starts at the next frame, while this node is in the running scene. */
	public void runAction(Action action) {
		action.bind(this);
		actions.add(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void pauseAllActions() {
		actionsPaused = true;
	}

	public void resumeAllActions() {
		actionsPaused = false;
	}

	/** Is the window point (GL coordinates) inside this node's box? Rotation is ignored. */
	public boolean hitTest(float wx, float wy) {
		float[] p = toLocal(wx, wy);
		return p != null && p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
	}

	private float[] toLocal(float wx, float wy) {
		float[] p = parent == null ? new float[] { wx, wy } : parent.toLocal(wx, wy);
		if (p == null || scaleX == 0 || scaleY == 0)
			return null;
		p[0] = (p[0] - x) / scaleX + anchorX * width;
		p[1] = (p[1] - y) / scaleY + anchorY * height;
		return p;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	void onEnter() {
		running = true;
		if (virtualMethods != null)
			virtualMethods.jOnEnter();
		for (Node child : new ArrayList<Node>(children))
			child.onEnter();
	}

	void onExit() {
		for (Node child : new ArrayList<Node>(children))
			child.onExit();
		if (virtualMethods != null)
			virtualMethods.jOnExit();
		running = false;
	}

	void onEnterTransitionDidFinish() {
		if (virtualMethods != null)
			virtualMethods.jOnEnterTransitionDidFinish();
		for (Node child : new ArrayList<Node>(children))
			child.onEnterTransitionDidFinish();
	}

	void cleanup() {
		actions.clear();
		for (Node child : children)
			child.cleanup();
	}

	/** This node and its subtree in draw order, parents first; hidden subtrees left out if visibleOnly. */
	void collect(List<Node> out, boolean visibleOnly) {
		if (visibleOnly && !visible)
			return;
		out.add(this);
		for (Node child : children)
			child.collect(out, visibleOnly);
	}

	void stepActions(float dt) {
		if (actionsPaused)
			return;
		for (Action action : new ArrayList<Action>(actions)) {
			if (!running || !actions.contains(action))
				continue;
			action.step(dt);
			if (action.isDone())
				actions.remove(action);
		}
	}

	void dump(StringBuilder sb, int depth) {
		for (int i = 0; i < depth; i++)
			sb.append("  ");
		String name = getClass().getName();
		sb.append(name.substring(name.lastIndexOf('.') + 1)).append(describe());
		sb.append(String.format(Locale.US, " pos=(%.1f,%.1f) size=%.0fx%.0f scale=(%.2f,%.2f) z=%d", x, y, width, height, scaleX, scaleY, zOrder));
		sb.append(visible ? "" : " hidden").append(touchEnabled ? " touch" : "").append('\n');
		for (Node child : children)
			child.dump(sb, depth + 1);
	}

	/** Extra text for the tree print, such as a texture path. */
	protected String describe() {
		return "";
	}
}
