package app.core.cms

/**
 * The CMS module's entry point (com.torlanix.cms.CmsContext), which the application loads by
 * class name when the CMS module is present.
 */
interface CmsContextBridge
