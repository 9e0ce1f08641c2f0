package app.encoder

import java.io.File

/**
 * Where a saved video goes.
 */
class EncoderConfig(val outputFile: File)
