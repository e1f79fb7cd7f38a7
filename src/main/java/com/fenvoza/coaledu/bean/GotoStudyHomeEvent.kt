/*
 * Carries no data; only its type matters, and instances compare by identity.
 */
package com.fenvoza.coaledu.bean

class GotoStudyHomeEvent
