package com.kwai.network.library.neo

/**
 * The scope that an expression is evaluated in: the data that its `$` paths read. The functions
 * that a script calls get it as their thisRef.
 */
open class Context(val data: Any?)
