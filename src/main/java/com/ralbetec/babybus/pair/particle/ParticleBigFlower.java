/*
 * Configures a quad particle system that keeps emitting spinning, shrinking flower sprites cut
 * from one texture region until it is removed; make() is the public entry and fixes the pool at 50
 * particles.
 */
package com.ralbetec.babybus.pair.particle;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.common.Coord;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.types.WYRect;

public class ParticleBigFlower extends QuadParticleSystem implements Const,
		Coord {
	public static ParticleSystem make() {
		return new ParticleBigFlower();
	}

	protected ParticleBigFlower() {
		this(50);
	}

	protected ParticleBigFlower(int p) {
		super(p);

		// An infinite duration keeps the system emitting until it is removed.
		setDuration(PARTICLE_DURATION_INFINITY);

		setSpeedVariance(180, 210);
		setRadialAccelerationVariance(-120, 30);
		setTangentialAccelerationVariance(30, 0);
		setDirectionAngleVariance(30, 180);

		setLifeVariance(6, 3);
		setEndSpinVariance(0, 2000);
		setStartColorVariance(1.f, 1.f, 0, 1.f, 0, 0, 0, 0);
		setStartSizeVariance(50, 40);
		setEndSizeVariance(40, 40);

		// The emission rate is capacity divided by mean life, so 50 particles with a life of 6
		// give about 8.3 per second, replacing particles at about the rate they expire.
		setEmissionRate(getMaxParticleCount() / getLife());

		setTexture(Textures.sdx, WYRect.make(399, 1, 24, 45));

		setBlendAdditive(false);
	}

}
