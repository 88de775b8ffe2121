package services;

import core.ConfigService;
import switches.SwitchService;

/**
 * The switch config as a service: the key under which the switches are registered and found,
 * both as switches (SwitchService) and as configs read into models (ConfigService).
 */
public interface SwitchConfigService extends SwitchService, ConfigService {
}
