/* Stand-in for WiEngine's native libraries (wiengine, wiengine_binding, wisound): empty, the engine is plain Java in stubs/. */
