/*
 * Lets a task reach the repo without depending on WelcomePageRepo itself.
 */
package app.welcomepage

/**
 * What the welcome page's start-up tasks (settings, retail store channels, remote config) run
 * against: the repository that fetches their data.
 */
interface WelcomePageTaskOwner {
    val repo: WelcomePageRepoV2
}
