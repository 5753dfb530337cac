// Stand-in for WiEngine's ParticleSystem: keeps the values it is given; no particles are simulated.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores each setter's arguments by name and simulates nothing, unlike WiEngine's particle system,
 * which emits, moves and draws particles; only getLife and getMaxParticleCount read what was
 * stored back.
 */
public class ParticleSystem extends Node {
	public static final int PARTICLE_DURATION_INFINITY = -1;

	private final int maxParticleCount;
	private final Map<String, float[]> values = new HashMap<String, float[]>();
	private Texture2D texture;

	protected ParticleSystem(int maxParticleCount) {
		this.maxParticleCount = maxParticleCount;
	}

	private void set(String name, float... value) {
		values.put(name, value);
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	public float getLife() {
		return values.containsKey("life") ? values.get("life")[0] : 0;
	}

	public void setDuration(float duration) {
		set("duration", duration);
	}

	public void setSpeedVariance(float speed, float variance) {
		set("speed", speed, variance);
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
		set("radialAccel", accel, variance);
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
		set("tangentialAccel", accel, variance);
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		set("angle", angle, variance);
	}

	public void setLifeVariance(float life, float variance) {
		set("life", life, variance);
	}

	public void setEndSpinVariance(float spin, float variance) {
		set("endSpin", spin, variance);
	}

	public void setStartColorVariance(float r, float g, float b, float a, float varR, float varG, float varB, float varA) {
		set("startColor", r, g, b, a, varR, varG, varB, varA);
	}

	public void setStartSizeVariance(float size, float variance) {
		set("startSize", size, variance);
	}

	public void setEndSizeVariance(float size, float variance) {
		set("endSize", size, variance);
	}

	public void setEmissionRate(float rate) {
		set("emissionRate", rate);
	}

	public void setBlendAdditive(boolean additive) {
		set("blendAdditive", additive ? 1 : 0);
	}

	public void setTexture(Texture2D texture, WYRect rect) {
		this.texture = texture;
		set("rect", rect.x, rect.y, rect.width, rect.height);
	}

	@Override
	protected String describe() {
		return texture == null ? "" : " " + texture.getPath();
	}
}
