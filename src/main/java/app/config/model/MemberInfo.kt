package app.config.model

/** The app settings of R.raw.info as one object: the same shape AppConfig.configFile parses. */
typealias MemberInfo = app.config.ConfigFile
