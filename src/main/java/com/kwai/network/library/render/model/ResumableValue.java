package com.kwai.network.library.render.model;

/**
 * What a node's event hands back with it when it resumes the host; its host reads nothing of it.
 */
public class ResumableValue {
}
