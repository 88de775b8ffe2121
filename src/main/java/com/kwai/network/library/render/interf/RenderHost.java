package com.kwai.network.library.render.interf;

/**
 * What hosts a render and gives its nodes their services; the render's ServiceRegistry is one.
 */
public interface RenderHost {
}
